/*
 * Callback reporting bytes read so far against the total length, plus a completion flag.
 */
package com.zenvito.component.http;

public interface ProgressListener {
    void update(long read, long length, boolean done);
}
