// Stand-in for the host's API (written from the project's callers): com.mojang.authlib.GameProfile.
package com.mojang.authlib;

public class GameProfile {
}
