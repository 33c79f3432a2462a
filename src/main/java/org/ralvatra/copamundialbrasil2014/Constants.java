/*
 * Empty final class that declares no constants or other members.
 */
package org.ralvatra.copamundialbrasil2014;

public final class Constants {
	
}
