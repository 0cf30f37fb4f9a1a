/*
 * Callback with a single close-click notification for implementers.
 */
package com.brivetec.home.company_08;

public interface PhotoDelegate {
    void onClickClose();
}
