// Stand-in for Realm Java 5.x's io.realm.RealmList (see io.realm.Realm): here always a plain, unmanaged
// list; the stand-in stores its elements as links to their own rows.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
