package net.syvatro.witchery.extensions
