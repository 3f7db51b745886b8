/*
 * Stand-in for the publisher's SDK (channel constants), not rebuilt here: OperatorUtils uses
 * none of its members.
 */
package com.drateno.sdk.game.channel;

public interface YgIChannelConst {
}
