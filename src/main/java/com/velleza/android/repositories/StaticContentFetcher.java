/*
 * Contract for fetching a piece of text content as an Observable of String.
 */
package com.velleza.android.repositories;

import io.reactivex.Observable;
public interface StaticContentFetcher {

    Observable<String> fetchContent(String query);
}
