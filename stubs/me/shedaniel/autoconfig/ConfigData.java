// Stand-in for Cloth Config's AutoConfig: the marker of a settings class.
package me.shedaniel.autoconfig;

/**
 * No validatePostLoad hook here, unlike AutoConfig's ConfigData.
 */
public interface ConfigData {
}
