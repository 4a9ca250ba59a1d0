/*
 * Holds a HashMap inside a Serializable object; serializing it works only when the keys and values
 * are themselves serializable.
 */
package com.dorvovex.shishiqiushi.utils;

import java.io.Serializable;
import java.util.HashMap;

// 可序列化的 HashMap 包装类
public class SerializableMap<K, V> implements Serializable
{  
	private HashMap<K, V> map;

	public HashMap<K, V> getMap()
	{  
		return map;  
	}  
  
	public void setMap(HashMap<K, V> map)
	{  
		this.map = map;  
	}  
}
