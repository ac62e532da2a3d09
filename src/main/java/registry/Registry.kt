package registry

import converter.Descriptor
import converter.Factory
import errors.Errors
import keys.mappingKey
import scopes.Scope
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

/** Holds the factories registered under their mapping keys. */
class Registry (
    val allowOverwrite: Boolean = false,
) {

    /** Globally unique identifier for this [Registry]. */
    internal val uuid = UUID.randomUUID().toString()

    internal val registeredTypes = HashSet<Descriptor<*>>()
    internal val factories = HashMap<String, Factory<*>>()
    internal val modules = HashSet<Scope>()
    internal val entries = ArrayList<Any>()

    /**
     * Registers a [Factory] under the key built from its descriptor.
     * Fails if that key is already taken.
     */
    fun register(factory: Factory<*>) =
        put(mappingKey(factory.descriptor.name, factory.descriptor.type, factory.descriptor.key), factory, false)

    /**
     * Stores the factory under the given key; unless overwrite is true, a key already present is
     * reported through Errors before the assignment runs.
     */
    fun put(mapping: String, factory: Factory<*>, overwrite: Boolean) = factories.let {
        if (!overwrite && it.containsKey(mapping)) {
            Errors.mappingAlreadyExists(factory, mapping)
        }
        it[mapping] = factory
    }

    /** Returns the hash code of this instance. */
    override fun hashCode(): Int {
        // Hashes the same uuid that equals compares, so equal registries always share a hash code.
        return uuid.hashCode()
    }

    /** Two registries are equal when they have the same class and the same [uuid]. */
    override fun equals(other: Any?): Boolean {
        // Comparing classes first makes a subclass instance unequal to a Registry even when the
        // uuid would match.
        when {
            this === other -> return true
            other == null -> return false
            this::class != other::class -> return false
        }
        other as Registry
        if (this.uuid != other.uuid) return false
        return true
    }
}
