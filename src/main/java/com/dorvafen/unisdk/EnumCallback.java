package com.dorvafen.unisdk;

/** Kinds of IUniSDKListener.sendCallback; this channel sends none. */
public enum EnumCallback {
}
