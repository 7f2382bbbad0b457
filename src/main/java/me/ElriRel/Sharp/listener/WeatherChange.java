/*
 * Cancels every weather change event, so the world's weather stays as it was.
 */
package me.ElriRel.Sharp.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherChange implements Listener {
	@EventHandler
	public void onWeatherChange(WeatherChangeEvent event) {		
		event.setCancelled(true);		
	}
}
