/*
 * Gson fills these public fields from the registration answer; data holds the nested device_key
 * object.
 */
package com.cz.APlusPlayerTV.API;

/**
 * Answer to the device registration (api/add_id).
 */
public class JsonResponse {

    public String status;
    public String message;
    public int remaining_days;
    public int is_allowed;
    public Data data;

    public static class Data {
        public String device_key;
    }
}
