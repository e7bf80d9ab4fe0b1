/*
 * Maps a Localized value to a single PostgreSQL hstore column for Hibernate. Reading parses the
 * column text with HStoreConverter into a translations map, and writing turns that map back into
 * hstore text bound with Types.OTHER. The session-aware nullSafeGet hands off to the static
 * version. The session-aware nullSafeSet repeats the static one's logic. deepCopy gives Hibernate
 * a Localized backed by a separate HashMap, so later edits to the entity's map do not change the
 * copy.
 */
package org.syravel.commons.base.utils;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Objects;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;
import org.syravel.commons.base.localization.domain.Localized;
import org.postgresql.util.HStoreConverter;

/**
 * Hibernate user type mapping {@link Localized} to a PostgreSQL hstore column.
 */
public class LocalizedType implements UserType {

    /** The Constant HSTORE_TYPE. */
    public final static int HSTORE_TYPE = Types.OTHER;

    @Override
    public int[] sqlTypes() {
        // A single entry, because the value lives in exactly one column.
        return new int[] { HSTORE_TYPE };
    }

    @Override
    public Object assemble(final Serializable cached, final Object owner) throws HibernateException {
        // The cached form is the value itself, so assembling returns it as is.
        return cached;
    }

    @Override
    public Object deepCopy(final Object o) throws HibernateException {
        if (o == null) {
            return null;
        }
        final Localized m = (Localized) o;
        final Localized newM = new Localized();
        // Copying the map, not just the Localized, is what keeps the copy independent; sharing the
        // map would let edits show up in both.
        newM.setTranslations(new HashMap<>(m.getTranslations()));
        return newM;
    }

    @Override
    public Serializable disassemble(final Object o) throws HibernateException {
        // The cast requires the value to be Serializable; null passes through.
        return (Serializable) o;
    }

    @Override
    public boolean equals(final Object o1, final Object o2) throws HibernateException {
        // Relies on Localized's own equals; two nulls are equal.
        return Objects.equals(o1, o2);
    }

    @Override
    public int hashCode(final Object o) throws HibernateException {
        return Objects.hashCode(o);
    }

    @Override
    public boolean isMutable() {
        // True tells Hibernate to keep deepCopy snapshots and compare them with equals.
        return true;
    }

    /**
     * Null safe get.
     *
     * @param rs
     *            the rs
     * @param columns
     *            the names
     * @return the object
     * @throws HibernateException
     *             the hibernate exception
     * @throws SQLException
     *             the SQL exception
     */
    public static Object nullSafeGet(final ResultSet rs, final String[] columns) throws HibernateException, SQLException {
        // Only the first name is read, which matches the single type in sqlTypes.
        final String col = columns[0];
        final String val = rs.getString(col);
        // SQL NULL gives a null Localized, not an empty one.
        if (val == null) {
            return null;
        }
        // For example, hstore text "en"=>"Hi" becomes the map {en=Hi}, stored in a new HashMap.
        final HashMap<String, String> m = new HashMap<>(HStoreConverter.fromString(val));
        final Localized text = new Localized();
        text.setTranslations(m);
        return text;
    }

    /**
     * Null safe set.
     *
     * @param ps
     *            the st
     * @param obj
     *            the value
     * @param index
     *            the index
     * @throws HibernateException
     *             the hibernate exception
     * @throws SQLException
     *             the SQL exception
     */
    public static void nullSafeSet(final PreparedStatement ps, final Object obj, final int index) throws HibernateException, SQLException {
        if (obj == null) {
            // Null is written as SQL NULL with the same type code as real values.
            ps.setNull(index, HSTORE_TYPE);
            return;
        }
        final String s = HStoreConverter.toString(((Localized) obj).getTranslations());
        // The text is bound as Types.OTHER, not as a plain string type.
        ps.setObject(index, s, HSTORE_TYPE);
    }

    @Override
    public Object replace(final Object original, final Object target, final Object owner) throws HibernateException {
        // Returns the incoming value and ignores target.
        return original;
    }

    @Override
    public Class<Localized> returnedClass() {
        return Localized.class;
    }

    @Override
    public Object nullSafeGet(final ResultSet rs, final String[] names, final SharedSessionContractImplementor session, final Object owner) throws HibernateException, SQLException {
        // The session and owner are unused.
        return nullSafeGet(rs, names);
    }

    @Override
    public void nullSafeSet(final PreparedStatement st, final Object value, final int index, final SharedSessionContractImplementor session) throws HibernateException, SQLException {
        if (value == null) {
            st.setNull(index, HSTORE_TYPE);
            return;
        }
        final String s = HStoreConverter.toString(((Localized) value).getTranslations());
        st.setObject(index, s, HSTORE_TYPE);
    }
}
