/*
 * Groups the device identifiers nested under data.
 */
package com.cz.APlusPlayerTV.Model.request;

/**
 * The device part of CustomBaseUrlRequest.
 */
public class RequestData {

    String mac_address;
    String device_id;
    String platform;

    public RequestData(String macAddress, String deviceId, String platform) {
        this.mac_address = macAddress;
        this.device_id = deviceId;
        this.platform = platform;
    }
}
