package net.syvatro.witchery.mutation
