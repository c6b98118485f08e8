// Stand-in for Realm Java 5.x's io.realm.RealmQuery (see io.realm.Realm): conditions, distinct and sort
// are applied in the order they are called.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.UnaryOperator;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<UnaryOperator<List<Realm.Row>>> steps = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // A String value is compared with any field type here, so a field that is not a String
        // simply never matches. Realm throws IllegalArgumentException for the type mismatch.
        int column = Realm.column(clazz, fieldName);
        steps.add(rows -> {
            List<Realm.Row> matches = new ArrayList<>();
            for (Realm.Row row : rows) {
                if (Objects.equals(value, row.values[column])) {
                    matches.add(row);
                }
            }
            return matches;
        });
        return this;
    }

    /** Keeps the first row, in the current order, for each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        int column = Realm.column(clazz, fieldName);
        steps.add(rows -> {
            Set<Object> values = new HashSet<>();
            List<Realm.Row> kept = new ArrayList<>();
            for (Realm.Row row : rows) {
                if (values.add(row.values[column])) {
                    kept.add(row);
                }
            }
            return kept;
        });
        return this;
    }

    /** Nulls first when ascending; equal values keep their order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        int column = Realm.column(clazz, fieldName);
        Comparator<Realm.Row> order = (first, second) -> {
            Comparable a = (Comparable) first.values[column];
            Comparable b = (Comparable) second.values[column];
            return a == null ? (b == null ? 0 : -1) : b == null ? 1 : a.compareTo(b);
        };
        steps.add(rows -> {
            List<Realm.Row> sorted = new ArrayList<>(rows);
            sorted.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
            return sorted;
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, realm.select(clazz, steps));
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        List<Realm.Row> rows = realm.select(clazz, steps);
        return rows.isEmpty() ? null : (E) realm.read(rows.get(0));
    }
}
