/*
 * Connection states: none, Wi-Fi or mobile data.
 */
package com.briladex.briladex.net;

public enum NetworkType {
    NetWorkConnectionType_none, NetWorkConnectionType_Wifi, NetWorkConnectionType_Mobile
}
