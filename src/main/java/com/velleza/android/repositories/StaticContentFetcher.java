package com.velleza.android.repositories;

import io.reactivex.i;

/**
 * Source of static content fetched as a single string emission.
 */
public interface StaticContentFetcher {

    i<String> fetchContent(String query);
}
