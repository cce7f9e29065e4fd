/*
 * Holds one KClass reference, of any type, in a read-only property.
 */
package app.viewmodel.extras

import kotlin.reflect.KClass

class KClassHolder(val kClass: KClass<out Any>)
