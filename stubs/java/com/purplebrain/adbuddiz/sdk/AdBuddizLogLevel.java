// Stand-in for the AdBuddiz ad SDK's log levels.
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizLogLevel {
	Info
}
