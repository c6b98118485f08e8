/*
 * Takes a snapshot of the device's network interfaces as a list of ChallengeConfig entries, one
 * per interface. Each entry holds the display name as a Maybe, the interface's addresses as
 * strings and its MTU. The singleton keeps no state, and each get() builds a new list.
 */
package com.welrorel.protection.collect;

import com.welrorel.protection.auth.ChallengeConfig;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Supplier;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

final class NetworkInfoCollector implements Supplier<Collection<ChallengeConfig>> {
    private static final NetworkInfoCollector INSTANCE = new NetworkInfoCollector();

    private NetworkInfoCollector() { }

    public static Supplier<Collection<ChallengeConfig>> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Collection<ChallengeConfig> get() throws Exception {
        Collection<ChallengeConfig> result = new ArrayList<ChallengeConfig>();
        // A SocketException from this lookup passes out of get().
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        while (interfaces.hasMoreElements()) {
            NetworkInterface ni = interfaces.nextElement();
            // ofNullable turns a missing display name into an empty Maybe instead of failing.
            Maybe<String> id = Maybe.ofNullable(ni.getDisplayName());
            Collection<String> addresses = new ArrayList<String>();
            Enumeration<InetAddress> addressList = ni.getInetAddresses();
            while (addressList.hasMoreElements() == true) {
                addresses.add(addressList.nextElement().toString());
            }
            // If getMTU throws, the exception ends the whole get() and no partial list is
            // returned.
            int mtu = ni.getMTU();
            result.add(new ChallengeConfig(id, addresses, mtu));
        }
        return result;
    }

}
