/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.alberen.driver.bean.remote;

public class WaitTranslateItemModel {
}
