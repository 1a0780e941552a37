/*
 * Holds the channel name as a constant, resolved when the nested interface initializes.
 */
package com.dalnezo;

import com.dalnezo.sdk.b.e;

public class SdkConfig {
    public interface Channel {
        String NAME = e.YZY.name();
    }
}
