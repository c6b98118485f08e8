/*
 * Carries nine device values gathered elsewhere. The constructor stores them and the getters hand
 * them back, and no method changes them afterwards.
 */
package com.welrorel.protection.auth;

import com.welrorel.protection.functional.Maybe;

import java.util.Collection;
import java.util.Map;

/**
 * Device report of an answer: screen, root and adb flags, network interfaces, ids and build
 * properties.
 */
final public class ClientRequest
{
	private int width;
	private int height;
	private boolean rooted;
	private boolean adbEnabled;
	/**
	 * Only networks and accountsHash are wrapped in Maybe, making them the values typed as
	 * possibly absent.
	 */
	private Maybe<Collection<ChallengeConfig>> networks;
	private String androidId;
	/**
	 * Stored as passed and returned as is, so later changes to the map by its owner show through
	 * the getter.
	 */
	private Map<String, String> buildProperties;
	private Maybe<String> accountsHash;
	private String packagesHash;

	/**
	 * No argument is checked; nulls are stored as given.
	 */
	public ClientRequest(
		int width,
		int height,
		boolean rooted,
		boolean adbEnabled,
		Maybe<Collection<ChallengeConfig>> networks,
		String androidId,
		Map<String, String> buildProperties,
		Maybe<String> accountsHash,
		String packagesHash
	)
	{
		this.width = width;
		this.height = height;
		this.rooted = rooted;
		this.adbEnabled = adbEnabled;
		this.networks = networks;
		this.androidId = androidId;
		this.buildProperties = buildProperties;
		this.accountsHash = accountsHash;
		this.packagesHash = packagesHash;
	}

	final public int getWidth(){return width;}

	final public int getHeight(){return height;}

	final public boolean getRooted(){return rooted;}

	final public boolean getAdbEnabled(){return adbEnabled;}

	final public Maybe<Collection<ChallengeConfig>> getNetworks(){return networks;}

	final public String getAndroidId(){return androidId;}

	final public Map<String, String> getBuildProperties(){return buildProperties;}

	final public Maybe<String> getAccountsHash(){return accountsHash;}

	final public String getPackagesHash(){return packagesHash;}
}
