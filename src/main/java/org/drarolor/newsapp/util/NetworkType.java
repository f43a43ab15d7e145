/*
 * Enum of three network states, NETWORK_WIFI, NET_WORK_MOBILE and NETWORK_IN_AVAILABLE, with no
 * fields or methods.
 */
package org.drarolor.newsapp.util;

public enum NetworkType {
    NETWORK_WIFI, NET_WORK_MOBILE, NETWORK_IN_AVAILABLE
}
