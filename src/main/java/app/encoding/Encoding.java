/*
 * Wraps a non-null name as a value object whose equality, hash and text form all depend on that
 * name alone.
 */
package app.encoding;

import app.lambdas.CurrencyFormatter;

public final class Encoding {
    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        String name = ((Encoding) o).name;
        return this.name.equals(name);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, matching equals; for name "a" this is 97 ^ 1000003 =
        // 999970.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return CurrencyFormatter.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }

    public final String name;
}
