/*
 * Contract through which a view is handed the message of a failed request.
 */
package com.solnerio.shike.view;

/**
 * Using:错误提示
 */
public interface IBaseView {
    void RequestError(String message);

}
