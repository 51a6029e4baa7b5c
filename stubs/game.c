/* Stand-in for libgame.so, the native game code that FlyingBat loads: it holds no game. */
