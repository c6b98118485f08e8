/*
 * Looks up and stores feature qualifications in SessionDatabase, keyed by feature name. A lookup
 * runs only when the returned observable is subscribed. It emits the stored qualification
 * converted to the API model, if one exists, then completes and passes through filterByRule tagged
 * DataSource.DB. saveFeature, which FeatureDbWriter calls, converts and writes a qualification and
 * blocks until the write completes.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.model.FeatureQualificationDb;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.api.model.FeatureQualification;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.FeatureQualificationApi;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import java.util.Map;

public class DbFeatureRepository implements FeatureQualificationApi {

    private final SessionDatabase database;

    public DbFeatureRepository(SessionDatabase database) {
        this.database = database;
    }

    @Override
    public Observable<FeatureQualification> fetchFeatureQualification(String featureName, DataSource dataSource) {
        Observable<FeatureQualification> featureObservable = Observable.create((ObservableOnSubscribe<FeatureQualification>) emitter -> {
            FeatureQualificationDb feature = database.findById(FeatureQualificationDb.class, featureName);
            if (feature != null) {
                emitter.onNext(feature.toApiModel());
            }
            emitter.onComplete();
        });
        return dataSource.filterByRule(featureObservable, DataSource.DB);
    }

    @Override
    public Observable<FeatureQualification> fetchFeatureQualificationWith(String featureName, Map<String, String> params, DataSource dataSource) {
        // Params are ignored, so calls for the same feature with different params all read the
        // same stored row.
        return fetchFeatureQualification(featureName, dataSource);
    }

    void saveFeature(FeatureQualification feature) {
        FeatureQualificationDb model = FeatureQualificationDb.fromApiModel(feature);
        database.saveObject(model)
                .blockingSubscribe();
    }
}
