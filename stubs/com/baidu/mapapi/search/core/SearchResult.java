/*
 * Stand-in for the Baidu map SDK's SearchResult: the error code of a search answer.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        /**
         * Only two of the SDK's error codes exist here.
         */
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
