/*
 * A CreationExtras that starts with every entry of initialExtras, which defaults to
 * CreationExtras.Empty.
 */
package app.viewmodel.extras

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }
}
