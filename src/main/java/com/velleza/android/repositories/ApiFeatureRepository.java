/*
 * Answers feature qualification queries from ApiService and returns each result through the
 * caller's DataSource via filterByRule, tagged with DataSource.API. The short form delegates with
 * null params, and the full form turns that null into an empty map before any API call.
 */
package com.velleza.android.repositories;

import com.velleza.android.api.ApiService;
import com.velleza.android.kotlin.api.model.FeatureQualification;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.repository.FeatureQualificationApi;

import io.reactivex.Observable;
import java.util.HashMap;
import java.util.Map;

public class ApiFeatureRepository implements FeatureQualificationApi {

    private final ApiService api;

    public ApiFeatureRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<FeatureQualification> fetchFeatureQualification(String featureName, DataSource dataSource) {
        return fetchFeatureQualificationWith(featureName, null, dataSource);
    }

    @Override
    public Observable<FeatureQualification> fetchFeatureQualificationWith(String featureName, Map<String, String> params, DataSource dataSource) {
        // Swapping null for an empty HashMap means getFeatureQualification always receives a map,
        // including on every call that comes through fetchFeatureQualification.
        if (params == null) {
            params = new HashMap<>();
        }
        // The "auth" feature is answered locally as not qualified, without calling the API
        if (featureName.equals("auth")) {
            return dataSource.filterByRule(
                    Observable.just(new FeatureQualification("auth", false)),
                    DataSource.API
            );
        }
        return dataSource.filterByRule(
                api.getFeatureQualification(featureName, params),
                DataSource.API
        );
    }
}
