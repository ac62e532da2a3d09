package share.core.base

/**
 * The value of an event that carries nothing.
 */
class None
