// Stand-in for the AdBuddiz ad SDK's error type.
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizError {
	NO_MORE_AVAILABLE_ADS
}
