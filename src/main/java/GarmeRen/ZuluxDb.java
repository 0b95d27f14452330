/*
 * Stores integers as decimal strings in three MIDP record stores, one per name constant. The
 * constructor opens all three and creates any that are missing. Each store has an INSERT method
 * that appends a record and a READ method that returns the last record's value; LEVEL and Score
 * also have an Update method that overwrites record 1. Every READ method writes the shared field
 * score1, so a read that finds nothing returns whatever the last read left there. Every record
 * store exception is caught and dropped.
 */
package GarmeRen;

import javax.microedition.rms.RecordStore;

public class ZuluxDb 
{
	public RecordStore rsStar=null;
	static final String ZuluxStar = "ZuluxStar";
	static final String LEVEL="LEVEL";
	public RecordStore rsLEVEL=null;
	static final String Score="Score";
	public RecordStore rsScore=null;
	
	short s;
	private int mStar;
	private int mScore;
	public int score1;
	
	
	public RecordStore rsdb=null;	
		static final String Zuluxdb = "ChristmasRainbow";

		public ZuluxDb()
		{
			Open_db();
			Open_LEVEL();
			Open_Score();
		}
		public void Open_db() 
		{
		try 
		{	
			rsdb=RecordStore.openRecordStore(Zuluxdb, true);
		} 
		catch (Exception e) 
		{
		}	
		}
		public synchronized void INSERT_db(String str) 
		{
		byte[] rec=str.getBytes();
		try 
		{
		rsdb.addRecord(rec, 0, rec.length);	
		}
		catch (Exception e) 
		{
		}	
		}
		/**
		 * Walks record ids 1..n and parses each one into score1, so the last record wins: records
		 * "3" and "7" give 7. An empty store leaves score1 unchanged (0 at first), and a parse
		 * error ends the loop with the previous value.
		 */
		public int READ_db()
		{
		try
		{
			// Starts at 5 bytes and grows to fit any larger record, so one buffer serves the whole
			// loop.
			byte[] recData = new byte[5];
			for (int i = 1; i <= rsdb.getNumRecords(); i++) 
			{
			if (rsdb.getRecordSize(i)>recData.length)
			recData = new byte[rsdb.getRecordSize(i)];

			int len = rsdb.getRecord(i, recData, 0);
			score1=Integer.parseInt(new String(recData,0,len));
			}
		}
		catch (Exception e) 
		{
		}
		return score1;
		}
		
		
		public void Open_LEVEL() 
		{
			try 
			{	
				rsLEVEL=RecordStore.openRecordStore(LEVEL, true);
			} 
			catch (Exception e) 
			{
			}	
		}
		public synchronized void INSERT_LEVEL(String str) 
		{
			byte[] rec=str.getBytes();
			try 
			{
				rsLEVEL.addRecord(rec, 0, rec.length);	
			}
			catch (Exception e) 
			{
			}	
		}
		public int READ_LEVEL()
		{
			try
			{
				byte[] recData = new byte[5];
				for (int i = 1; i <= rsLEVEL.getNumRecords(); i++) 
				{
					if (rsLEVEL.getRecordSize(i)>recData.length)
						recData = new byte[rsLEVEL.getRecordSize(i)];

					int len = rsLEVEL.getRecord(i, recData, 0);
					score1=Integer.parseInt(new String(recData,0,len));
				}
			}
			catch (Exception e) 
			{
			}
			return score1;
		}
		/**
		 * setRecord needs record id 1 to exist already, so INSERT_LEVEL must run first; otherwise
		 * the exception is dropped and nothing is stored.
		 */
		public void Update_Level(String str)
		{
			byte []data=str.getBytes();
			try
			{
				rsLEVEL.setRecord(1,data,0,data.length); 
				
			}catch(Exception ex){}
			
	
		}
		
		
		public void Open_Score() 
		{
			try 
			{	
				rsScore=RecordStore.openRecordStore(Score, true);
			} 
			catch (Exception e) 
			{
			}	
		}
		public synchronized void INSERT_Score(String str) 
		{
			byte[] rec=str.getBytes();
			try 
			{
				rsScore.addRecord(rec, 0, rec.length);	
			}
			catch (Exception e) 
			{
			}	
		}
		public int READ_Score()
		{
			try
			{
				byte[] recData = new byte[5];				
				for (int i = 1; i <= rsScore.getNumRecords(); i++) 
				{
					if (rsScore.getRecordSize(i)>recData.length)
						recData = new byte[rsScore.getRecordSize(i)];

					int len = rsScore.getRecord(i, recData, 0);
					score1=Integer.parseInt(new String(recData,0,len));
				}
			}
			catch (Exception e) 
			{
			}
			return score1;
		}
		/**
		 * Same rule as Update_Level: record 1 must already exist in the Score store, which
		 * INSERT_Score creates.
		 */
		public void Update_Score(String str)
		{
			byte []data=str.getBytes();
			try
			{
				rsScore.setRecord(1,data,0,data.length); 
				
			}catch(Exception ex){}
			
	
		}
		
		
		
	

}
