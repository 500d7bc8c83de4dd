package net.syvatro.witchery.config

/**
 * Float and Double options; a new entry starts at the handler's zero.
 */
class FloatingPointTypeHandler<T : Number>(override val defaultValue: T) : ConfigModule.TypeHandler<T>
