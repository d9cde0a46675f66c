/*
 * Holds the single AirpushInitializer, which is created when this class is first loaded.
 */
package tiny.lib.ads.providers.airpush;

class AirpushInitializerHolder
{
	static final AirpushInitializer INSTANCE = new AirpushInitializer();
}
