/*
 * Accepts every hostname without checking it against the certificate, so any session passes.
 */
package com.zenvito.component.network.net.https;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * 不做主机名校验
 */
public class EmptyHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        return true;
    }
}
