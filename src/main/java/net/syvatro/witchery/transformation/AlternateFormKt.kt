package net.syvatro.witchery.transformation
