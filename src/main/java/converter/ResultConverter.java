/*
 * Koin instance factory that builds a new instance on every get and never stores one, so isCreated
 * always reports false and dropAll has nothing to release.
 */
package converter;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceContext;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.scope.Scope;

public final class ResultConverter<T> extends InstanceFactory<T> {
    public ResultConverter(BeanDefinition<T> factoryDescriptor) {
        super(factoryDescriptor);
    }

    @Override
    public final T get(InstanceContext result) {
        return create(result);
    }

    @Override
    public final boolean isCreated(InstanceContext context) {
        return false;
    }

    @Override
    public final void drop(Scope scope) {
        // With no kept instance to pass, drop runs the bean's onClose callback with null, and only
        // if one is registered.
        if (getBeanDefinition().getCallbacks().getOnClose() != null) {
            getBeanDefinition().getCallbacks().getOnClose().invoke(null);
        }
    }

    @Override
    public final void dropAll() {
    }
}
