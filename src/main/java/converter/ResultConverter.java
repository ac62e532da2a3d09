package converter;

import factory.FactoryDescriptor;
import source.Source;

/**
 * Conversion is exactly the inherited create call.
 */
public final class ResultConverter<T> extends Factory<T> {
    public ResultConverter(FactoryDescriptor<T> factoryDescriptor) {
        super(factoryDescriptor);
    }

    @Override
    public final T convert(Source result) {
        return create(result);
    }
}
