// Stand-in for Huawei HMS Core's ApiException, which is not available to this build: the checked
// error an HMS call reports.
package com.huawei.hms.common;

public class ApiException extends Exception {
}
