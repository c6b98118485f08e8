/*
 * Combines the database and API feature repositories, querying both with the same feature name,
 * params and DataSource. Each API result is written to the database on its way through, and
 * DataSource.merge joins the two streams. The params only affect the API side, because the
 * database lookup is keyed by feature name alone.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.FeatureQualification;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.FeatureQualificationApi;

import io.reactivex.Observable;
import java.util.Map;

public class CachedFeatureRepository implements FeatureQualificationApi {

    private final DbFeatureRepository dbRepository;
    private final ApiFeatureRepository apiRepository;

    public CachedFeatureRepository(DbFeatureRepository dbRepository, ApiFeatureRepository apiRepository) {
        this.dbRepository = dbRepository;
        this.apiRepository = apiRepository;
    }

    @Override
    public Observable<FeatureQualification> fetchFeatureQualification(String featureName, DataSource dataSource) {
        // Passing null params is allowed here: the API repository replaces null with an empty map,
        // and the database repository ignores params.
        return fetchFeatureQualificationWith(featureName, null, dataSource);
    }

    @Override
    public Observable<FeatureQualification> fetchFeatureQualificationWith(String featureName, Map<String, String> params, DataSource dataSource) {
        Observable<FeatureQualification> dbSource = dbRepository.fetchFeatureQualificationWith(featureName, params, dataSource);
        Observable<FeatureQualification> apiSource = apiRepository.fetchFeatureQualificationWith(featureName, params, dataSource);

        return dataSource.merge(
                dbSource,
                apiSource.doOnNext(FeatureDbWriter.create(dbRepository))
        );
    }
}
