// Stand-in for Realm Java 5.x's io.realm.RealmResults (see io.realm.Realm): the objects a query found.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<Realm.Row> rows;
    private final List<E> objects = new ArrayList<>();

    @SuppressWarnings("unchecked")
    RealmResults(Realm realm, List<Realm.Row> rows) {
        this.realm = realm;
        this.rows = rows;
        // Objects are read once, when the query runs. Realm's results are live and follow later
        // writes.
        for (Realm.Row row : rows) {
            objects.add((E) realm.read(row));
        }
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public boolean deleteAllFromRealm() {
        realm.delete(rows);
        objects.clear();
        return !rows.isEmpty();
    }
}
