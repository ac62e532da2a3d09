package registry

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.indexKey
import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.InstanceFactory
import org.koin.core.qualifier.Qualifier
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

/** Holds the factories registered under their mapping keys. */
class Registry (
    val allowOverwrite: Boolean = false,
) {

    /** Globally unique identifier for this [Registry]. */
    internal val uuid = UUID.randomUUID().toString()

    internal val registeredTypes = HashSet<BeanDefinition<*>>()
    internal val factories = HashMap<String, InstanceFactory<*>>()
    internal val modules = HashSet<Qualifier>()
    internal val entries = ArrayList<Any>()

    /**
     * Registers an [InstanceFactory] under the key built from its descriptor.
     * Fails if that key is already taken.
     */
    fun register(factory: InstanceFactory<*>) =
        put(indexKey(factory.beanDefinition.primaryType, factory.beanDefinition.qualifier, factory.beanDefinition.scopeQualifier), factory, false)

    /**
     * Stores the factory under the given key; unless overwrite is true, a key already present is
     * reported through DefinitionOverrideException before the assignment runs.
     */
    fun put(mapping: String, factory: InstanceFactory<*>, overwrite: Boolean) = factories.let {
        if (!overwrite && it.containsKey(mapping)) {
            throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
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
