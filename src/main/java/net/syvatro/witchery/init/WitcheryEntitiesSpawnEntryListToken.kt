/*
 * Supplies Gson with the full generic type of a spawn-entry list.
 */
package net.syvatro.witchery.init

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the generic list argument that type erasure would lose.
 */
class WitcheryEntitiesSpawnEntryListToken : TypeToken<List<WitcheryEntities.SpawnEntry>>()
