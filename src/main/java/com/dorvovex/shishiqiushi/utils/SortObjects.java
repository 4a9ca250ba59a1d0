/*
 * Comparable wrapper that pairs any value with an int priority so collections can be sorted by
 * priority. The direction comes from the receiver's ascending flag, so every element in one sort
 * needs the same flag for a consistent order.
 */
package com.dorvovex.shishiqiushi.utils;

public class SortObjects implements Comparable 
{
	
	private Object value;
	private int priority; // 优先级
	public boolean ascending;
	
	
	public SortObjects(Object value, int priority, boolean ascending)
	{
		this.value = value;
		this.priority = priority;
		this.ascending = ascending;
	}

	/**
	 * Ascending puts lower priorities first and descending puts higher first; e.g. priority 3
	 * against 5 returns -1 when ascending and 1 when descending, and equal priorities return 0.
	 */
	public int compareOrder(SortObjects object)
	{
		if(this.ascending)  // 升序
		{
			if(this.priority > object.priority) 
				return 1;  
			else if(this.priority < object.priority) 
				return -1;  
			else 
				return 0;
		}
		else
		{
			if(this.priority > object.priority) 
				return -1;    //返回负值     
			else if(this.priority < object.priority) 
				return 1;
			else 
				return 0;
		}
		
	}
	
	public Object getValue()
	{
		return this.value;
	}
	
	public int getPriority()
	{
		return this.priority;
	}
	
	@Override
	public int compareTo(Object another) 
	{
        // Any argument that is not a SortObjects throws ClassCastException.
        SortObjects object = (SortObjects) another;  
        return this.compareOrder(object); 
	}

	
}
