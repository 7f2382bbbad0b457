/*
 * Updates kill and death stats and credits when one player kills another, and clears per-player
 * kit state on death and respawn. Every death clears drops and the death message; the rest runs
 * only when the killer is a player. The killer gains credits, a kill and a killstreak step, while
 * the killed player gains a death, may set a new highest killstreak, and has the current streak
 * reset to zero.
 */
package me.ElriRel.Sharp.stats;

import java.util.Random;

import me.ElriRel.Sharp.Sharp;
import me.ElriRel.Sharp.Yaml;
import me.ElriRel.Sharp.kits.Shark;
import me.ElriRel.Sharp.utils.InventoryUtils;
import me.ElriRel.Sharp.utils.YamlUtils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class StatsListener implements Listener {
  
  /**
   * Returns a value from min inclusive to max exclusive: getRandom(20, 50) is nextInt(30) plus 20,
   * giving 20 to 49; max must exceed min or nextInt throws.
   */
  private static int getRandom(int min, int max) {
    return new Random().nextInt(max-min) + min;
  }
  @EventHandler
  public void onPlayerDeath(PlayerDeathEvent e) {
    e.getDrops().clear();
    e.setDeathMessage(null);
   
    // Deaths with no player killer keep the cleared drops and message but change no stats.
    if (!(e.getEntity().getKiller() instanceof Player)) {
      return;
    }
    Player killer = e.getEntity().getKiller();
    Player killed = e.getEntity();
    
    Sharp.hasKit.remove(killed.getName());
    Sharp.kit.remove(killed.getName());
    // Soup counts are taken before anything else changes.
    int killersoups = InventoryUtils.getAmount(killer,Material.MUSHROOM_SOUP.getId());
    int killedsoups = InventoryUtils.getAmount(killed,Material.MUSHROOM_SOUP.getId());
    Yaml fkiller = YamlUtils.getPlayerStatsYaml(killer);
    Yaml fkilled = YamlUtils.getPlayerStatsYaml(killed);
    int value = getRandom(20, 50);
      
        // Credits go to the data file, while kills and killstreak go to the separate stats file;
        // each file is saved on its own.
        Yaml dfkiller = YamlUtils.getPlayerDataYaml(killer);
        dfkiller.increment("credits", value);
        dfkiller.save();
        fkiller.increment("kills");
        fkiller.increment("killstreak");
        fkiller.save();
        if (killedsoups > 0)
        {
          killer.sendMessage(ChatColor.AQUA + "You have received " +ChatColor.YELLOW + value + ChatColor.AQUA + " credits for killing " + ChatColor.YELLOW + killed.getName() + ChatColor.AQUA + ". They had " + ChatColor.YELLOW + killedsoups + ChatColor.AQUA + " soups left.");
        } else {
          killer.sendMessage(ChatColor.AQUA + "You have received " +ChatColor.YELLOW + value + ChatColor.AQUA + " credits for killing " + ChatColor.YELLOW + killed.getName() + ChatColor.AQUA +".");
        }
        fkilled.increment("deaths");
        // Compared before the reset below, so a streak of 5 against a record of 3 stores 5 as the
        // new record.
        if(fkilled.getInteger("killstreak") > fkilled.getInteger("biggestkillstreak")) {
          fkilled.set("biggestkillstreak", fkilled.getInteger("killstreak"));
          killed.sendMessage(ChatColor.AQUA + "New personal record! You died with a " +ChatColor.YELLOW + fkilled.getInteger("killstreak") + ChatColor.AQUA + " killstreak.");
        }
        fkilled.set("killstreak", 0);
        fkilled.save();
        // getHealth counts half-hearts, so 13 health shows as 6.5 hearts.
        killed.sendMessage(ChatColor.AQUA + "You were killed by " +ChatColor.YELLOW + killer.getName() + ChatColor.AQUA + ". They had " + ChatColor.YELLOW + killersoups + ChatColor.AQUA + " soups and " + ChatColor.YELLOW + killer.getHealth() / 2.0 + ChatColor.AQUA + " hearts left.");
     killed.setVelocity(new Vector(0,0,0));
   

    }

  @EventHandler
  public void onPlayerRespawn(PlayerRespawnEvent e) {
    // Clears the kit entries and Shark.shark by name and strips all potion effects, so the player
    // respawns without kit state.
    Sharp.hasKit.remove(e.getPlayer().getName());
    Sharp.kit.remove(e.getPlayer().getName());
    Shark.shark.remove(e.getPlayer().getName());
    for (PotionEffect effect : e.getPlayer().getActivePotionEffects()) {
      e.getPlayer().removePotionEffect(effect.getType());
    }
  }
}
