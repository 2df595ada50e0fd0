package me.hd.wauxv.obf;

import java.lang.reflect.Field;

/** Reads the field that info names from the class or its superclasses; flags is kept as given. */
public final class FieldReflector {
    public final FieldInfo info = new FieldInfo();
    private final Class<?> type;

    public FieldReflector(Class<?> type, int flags) {
        this.type = type;
    }

    public Accessor accessor() {
        // The walk goes up from type toward Object, so the nearest declaration wins over a field
        // of the same name further up.
        for (Class<?> current = this.type; current != null; current = current.getSuperclass()) {
            try {
                Field field = current.getDeclaredField(this.info.name);
                // With accessible false, a later read of a private field fails as
                // IllegalStateException.
                field.setAccessible(this.info.accessible);
                return new Accessor(field);
            } catch (NoSuchFieldException ignored) {
                // looked up again in the superclass
            }
        }
        // The message names the field; MsgInfoTest checks for that name.
        throw new IllegalArgumentException("No field " + this.info.name + " in " + this.type.getName());
    }

    public static final class Accessor {
        private final Field field;

        private Accessor(Field field) {
            this.field = field;
        }

        /**
         * Instance fields need an instance of the declaring class; static fields ignore the
         * argument.
         */
        public Value get(Object instance) {
            try {
                return new Value(this.field.get(instance));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Value {
        private final Object value;

        private Value(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return this.value;
        }

        public int getInt() {
            // Throws ClassCastException unless the value is an Integer, and NullPointerException
            // when it is null.
            return (Integer) this.value;
        }

        public String getString() {
            return (String) this.value;
        }
    }
}
