// Stand-in for afinal's FinalDb (net.tsz.afinal): a small object store on Android's SQLite. Each class gets a
// table (named by @Table, else by the class) with one column per plain field; the key is the @Id field, else
// the field named "id" or "_id" (an int/long key of 0 is generated on save).
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

public class FinalDb {

	private final SQLiteDatabase db;
	private final Set<Class<?>> checkedTables = new HashSet<>();

	private FinalDb(SQLiteDatabase db) {
		this.db = db;
	}

	/** Opens (creating it if needed) the database file dbName in the folder dbDir. */
	public static FinalDb create(Context context, String dbDir, String dbName) {
		File dir = new File(dbDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new FinalDb(SQLiteDatabase.openOrCreateDatabase(new File(dir, dbName), null));
	}

	public void save(Object entity) {
		TableInfo table = table(entity.getClass());
		ContentValues values = table.values(entity, !table.generatedKey(entity));
		long rowId = db.insertOrThrow(table.name, null, values);
		// Writes the generated row id back into the entity's key field; afinal's save does not do
		// this, only its saveBindId does.
		if (table.generatedKey(entity)) {
			table.setKey(entity, rowId);
		}
	}

	/** Updates the row whose key equals the entity's key. */
	public void update(Object entity) {
		TableInfo table = table(entity.getClass());
		if (table.key == null) {
			throw new IllegalArgumentException(entity.getClass() + " has no key field");
		}
		db.update(table.name, table.values(entity, false), quote(table.key.getName()) + "=?",
				new String[] { String.valueOf(get(table.key, entity)) });
	}

	/** Updates the rows that strWhere selects (the key column is left as it is). */
	public void update(Object entity, String strWhere) {
		TableInfo table = table(entity.getClass());
		db.update(table.name, table.values(entity, false), strWhere, null);
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return findAllByWhere(clazz, null);
	}

	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
		TableInfo table = table(clazz);
		return read(clazz, table, db.query(table.name, null, strWhere, null, null, null, null));
	}

	public <T> T findById(Object id, Class<T> clazz) {
		TableInfo table = table(clazz);
		if (table.key == null) {
			throw new IllegalArgumentException(clazz + " has no key field");
		}
		List<T> list = read(clazz, table, db.query(table.name, null, quote(table.key.getName()) + "=?",
				new String[] { String.valueOf(id) }, null, null, null));
		return list.isEmpty() ? null : list.get(0);
	}

	public void deleteAll(Class<?> clazz) {
		db.delete(table(clazz).name, null, null);
	}

	private synchronized TableInfo table(Class<?> clazz) {
		TableInfo table = new TableInfo(clazz);
		if (checkedTables.add(clazz)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name)).append(" (");
			for (int i = 0; i < table.columns.size(); i++) {
				Field f = table.columns.get(i);
				sql.append(i == 0 ? "" : ", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
				if (f == table.key) {
					sql.append(isIntegral(f.getType()) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
				}
			}
			db.execSQL(sql.append(')').toString());
		}
		return table;
	}

	private static <T> List<T> read(Class<T> clazz, TableInfo table, Cursor cursor) {
		List<T> list = new ArrayList<>();
		try {
			Constructor<T> constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			while (cursor.moveToNext()) {
				T item = constructor.newInstance();
				for (Field f : table.columns) {
					int index = cursor.getColumnIndex(f.getName());
					if (index >= 0 && !cursor.isNull(index)) {
						f.set(item, fromCursor(cursor, index, f.getType()));
					}
				}
				list.add(item);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot read " + clazz, e);
		} finally {
			cursor.close();
		}
		return list;
	}

	private static Object fromCursor(Cursor c, int i, Class<?> type) {
		if (type == String.class) return c.getString(i);
		if (type == int.class || type == Integer.class) return c.getInt(i);
		if (type == long.class || type == Long.class) return c.getLong(i);
		if (type == short.class || type == Short.class) return c.getShort(i);
		if (type == byte.class || type == Byte.class) return (byte) c.getInt(i);
		if (type == double.class || type == Double.class) return c.getDouble(i);
		if (type == float.class || type == Float.class) return c.getFloat(i);
		if (type == boolean.class || type == Boolean.class) return c.getInt(i) != 0;
		if (type == char.class || type == Character.class) {
			String s = c.getString(i);
			return s.isEmpty() ? '\0' : s.charAt(0);
		}
		return new Date(c.getLong(i));
	}

	private static void put(ContentValues values, String name, Object v) {
		if (v == null) values.putNull(name);
		else if (v instanceof String) values.put(name, (String) v);
		else if (v instanceof Integer) values.put(name, (Integer) v);
		else if (v instanceof Long) values.put(name, (Long) v);
		else if (v instanceof Short) values.put(name, (Short) v);
		else if (v instanceof Byte) values.put(name, (Byte) v);
		else if (v instanceof Double) values.put(name, (Double) v);
		else if (v instanceof Float) values.put(name, (Float) v);
		else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
		else if (v instanceof Character) values.put(name, v.toString());
		else values.put(name, ((Date) v).getTime());
	}

	private static boolean isIntegral(Class<?> t) {
		return t == int.class || t == Integer.class || t == long.class || t == Long.class;
	}

	private static boolean isColumnType(Class<?> t) {
		return t.isPrimitive() || t == String.class || t == Date.class || t == Integer.class || t == Long.class
				|| t == Short.class || t == Byte.class || t == Double.class || t == Float.class
				|| t == Boolean.class || t == Character.class;
	}

	private static String sqlType(Class<?> t) {
		if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
		if (t == String.class || t == char.class || t == Character.class) return "TEXT";
		return "INTEGER";
	}

	private static String quote(String name) {
		return '"' + name + '"';
	}

	private static Object get(Field f, Object o) {
		try {
			return f.get(o);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static final class TableInfo {
		final String name;
		final List<Field> columns = new ArrayList<>();
		Field key;

		TableInfo(Class<?> clazz) {
			Table t = clazz.getAnnotation(Table.class);
			name = t != null ? t.name() : clazz.getName().replace('.', '_').replace('$', '_');
			Field byName = null;
			for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					int mod = f.getModifiers();
					if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
							|| !isColumnType(f.getType())) {
						continue;
					}
					f.setAccessible(true);
					columns.add(f);
					if (f.isAnnotationPresent(Id.class)) {
						key = f;
					} else if (byName == null && (f.getName().equals("id") || f.getName().equals("_id"))) {
						byName = f;
					}
				}
			}
			if (key == null) {
				key = byName;
			}
		}

		/** True when the key is an int/long still at 0 or null, so SQLite is to generate it. */
		boolean generatedKey(Object entity) {
			if (key == null || !isIntegral(key.getType())) {
				return false;
			}
			Object v = get(key, entity);
			return v == null || ((Number) v).longValue() == 0;
		}

		void setKey(Object entity, long rowId) {
			try {
				Class<?> t = key.getType();
				key.set(entity, t == int.class || t == Integer.class ? (Object) (int) rowId : (Object) rowId);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}

		ContentValues values(Object entity, boolean withKey) {
			ContentValues values = new ContentValues();
			for (Field f : columns) {
				if (f != key || withKey) {
					put(values, f.getName(), get(f, entity));
				}
			}
			return values;
		}
	}
}
