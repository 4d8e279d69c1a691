/*
 * onClickYes hands a string back to the host; onClickNo carries no value.
 */
package com.cz.APlusPlayerTV.Utlis;

/**
 * How an overlay fragment reports its answer to the host activity.
 */
public interface DialogClickInteface {

    void onClickYes(String value);

    void onClickNo();
}
