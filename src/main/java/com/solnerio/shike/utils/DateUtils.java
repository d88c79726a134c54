/*
 * Converts between formatted date text, epoch seconds and epoch milliseconds, and derives weekday
 * names and day or second differences between two days. Every method builds its own
 * SimpleDateFormat and Calendar, so no formatter state is shared between calls, and all formatting
 * and parsing use the default time zone. Most timestamp inputs are decimal strings of epoch
 * seconds that are multiplied by 1000L before formatting, while getWeek, timeaaas, changeweek,
 * changeweekOne and getDateTimeByMillisecond take milliseconds. getSubtractDay and getSubtractmin
 * build on timethis2, and getDateAndWeek combines getDateTimeByMillisecond with changeweekOne.
 * Most parse failures are printed and turned into null, 0 or a fixed string; data2 lets its
 * ParseException reach the caller.
 */
package com.solnerio.shike.utils;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	
	private DateUtils(){};
	
	//获取当前日期  
	public static String getTodayDateTime(){  
	 // HH gives a 24-hour clock, so the afternoon reads as 13 to 23 rather than repeating 1 to 12.
	 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());  
	 return sdf.format(new Date());  
	}  

	//日期转时间戳
	public static String data(String date) {

		// Parses text like 2020年01月02日03时04分05秒 and returns the millisecond value in whole
		// seconds, e.g. 1577905445000 becomes "1577905445". Returns null when parsing
		// fails.
		String times = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.CHINA);

		try {
			// SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
			// into the next year instead of failing the parse.
			long time = sdf.parse(date).getTime();
			// Dividing by 1000 gives whole seconds for any number of millisecond digits.
			times = String.valueOf(time / 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return times;

	}
	//日期转时间戳
	public static long data2(String date) throws ParseException {
		// With only hour and minute in the pattern, every other field takes its epoch default, so
		// the result is milliseconds from the epoch to that wall-clock time on the epoch's first
		// day in the default zone. In a UTC+8 zone, "00:30" gives -27000000. A ParseException goes
		// to the caller.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");//自定义格式
		return sdf.parse(date).getTime();
	}


	/**
	 * Builds the moment dayoffset days from now at hour:minuteoffset:00.000 and returns it as
	 * epoch seconds, e.g. dayoffset 1, hour 8, minuteoffset 30 gives tomorrow at 08:30:00.
	 */
	public static int getTimes(int dayoffset, int hour, int minuteoffset){

		Calendar currentDate = Calendar.getInstance();
		// add on DATE carries across month and year ends and accepts negative offsets, such as -1
		// for yesterday.
		currentDate.add(Calendar.DATE, dayoffset);
		currentDate.set(Calendar.HOUR_OF_DAY, hour);
		currentDate.set(Calendar.MILLISECOND, 0);
		currentDate.set(Calendar.SECOND, 0);
		// The minute is set, not added; the lenient Calendar carries values above 59 into the
		// hour, so hour 8 with minuteoffset 90 becomes 09:30.
		currentDate.set(Calendar.MINUTE, minuteoffset);
		long millis2days = currentDate.getTimeInMillis();
		BigInteger bi = BigInteger.valueOf(millis2days);
		// Dividing by 1000 turns milliseconds into seconds; the int cast is exact only while that
		// value is at most Integer.MAX_VALUE.
		return (int) (bi.longValue() / 1000l);
	}
	//获取当前日期
	public static String getTodayDateTimes(){
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日HH:mm", Locale.getDefault());
		return sdf.format(new Date());
	}


	public static String getCurrentTime_Today() {
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd-HH-mm-ss");
		Date date = new Date();
		return format.format(date);
	}

	public static String dataOne(String date){

		// The pattern has no year, so parsed values fall in the epoch's first year. The full
		// millisecond value is returned without the conversion to seconds.
		String times = null;
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日HH时mm分");
		try{
			long time = sdf.parse(date).getTime();
			times = String.valueOf(time);
		}catch(Exception e)
		{
			e.printStackTrace();
			// Unlike data(), a failed parse yields this fixed string instead of null.
			times="66666";
		}

		return times;

	}
	/**
	 * 按给定格式把时间字符串转为10位时间戳
	 */
	public static String getTimestamp(String timestr,String format) {
		// Uses the same seconds conversion as data(). Returns null when the text does not parse, but
		// an invalid pattern throws from the constructor, which sits outside the try.
		String res = null;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
		try {
			res = String.valueOf(simpleDateFormat.parse(timestr).getTime() / 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	//时间戳转时间0
	public static String times(String str) {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");//精确到秒


		Long seconds = Long.valueOf(str);
		// Integer.parseInt throws NumberFormatException for non-numeric text or values outside int
		// range. time*1000L widens to long before multiplying, so "90" formats the instant 90000
		// ms after the epoch.
		int time = Integer.parseInt(str);//此处的TimeMillis是10位数，所以要乘1000，精确到秒
		return simpleDateFormat.format(new Date(time*1000L));

	}
	//时间戳转时间1
	public static String times2(String str) {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日HH:mm");//精确到分


		Long seconds = Long.valueOf(str);
		int time = Integer.parseInt(str);//此处的TimeMillis是10位数，所以要乘1000，精确到秒
		return simpleDateFormat.format(new Date(time*1000L));

	}
	//时间戳转时间2
	public static String times3(String str) {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");//精确到日


		Long seconds = Long.valueOf(str);
		int time = Integer.parseInt(str);//此处的TimeMillis是10位数，所以要乘1000，精确到秒
		return simpleDateFormat.format(new Date(time*1000L));

	}

	public static String FormatMiss(long miss) {
		// miss is a duration in milliseconds; each unit is the quotient left after removing the
		// larger units, and leftover seconds are dropped, e.g. 90061000 gives 1天1小时1分.
		String days = miss / (1000 * 60 * 60 * 24) + "天";
		String hours = (miss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60) + "小时";
		String minutes = (miss % (1000 * 60 * 60)) / (1000 * 60) + "分";
		return days + hours + minutes;
	}
	//时间戳转时间3
	public static String timedate(String str) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		int time = Integer.parseInt(str);//此处的TimeMillis是10位数，所以要乘1000，精确到秒
		return simpleDateFormat.format(new Date(time*1000L));
	}

	//时间戳转时间4
	public static String timesecond(int time) {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
		// The seconds become a Date in milliseconds, rendered in the default time zone.
		return simpleDateFormat.format (new Date(time*1000L));

	}

	//时间戳转时间5
	public static String timesecond2(int time) {

		// HH is the hour of day of the resulting instant, so the hour field stays within 00 to 23
		// and repeats every 86400 seconds.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH小时mm分ss秒");
		return simpleDateFormat.format (new Date(time*1000L));

	}

	public static String secondtotime(int time) {
		// time is treated as milliseconds and divided by 1000 with the remainder dropped. For
		// example, 3725000 gives 1小时02分05秒; minutes and seconds are zero-padded, but hours are
		// neither padded nor capped at 24.
		Long times = (long) (time / 1000);
		//      计算出小时
		Long hour = times / 3600;
//      获取分钟，分钟取模取出小时，分钟除以60，得到整数分钟
		Long minute = times % 3600 / 60;
//      获取秒数，秒数取模取出分钟，得到秒
		Long second = times % 3600 % 60;
//      显示
		return hour + "小时" + (minute >= 10 ? (minute + "") : ("0" + minute)) + "分"
				+ (second >= 10 ? second + "" : ("0" + second)) + "秒";
	}
	//时间戳转时间6
	public static String timeMinute(int time) {
		new SimpleDateFormat("HH:mm");
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
		return simpleDateFormat.format (new Date(time*1000L));
	}

	//时间戳转时间7
	public static String timet(String str) {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");//精确到分


		Long seconds = Long.valueOf(str);
		int time = Integer.parseInt(str);//此处的TimeMillis是10位数，所以要乘1000，精确到秒
		return simpleDateFormat.format(new Date(time*1000L));

	}

	//时间戳转时间8
	public static String timeslash(String str) {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");//精确到分


		Long seconds = Long.valueOf(str);
		int time = Integer.parseInt(str);//此处的TimeMillis是10位数，所以要乘1000，精确到秒
		return simpleDateFormat.format(new Date(time*1000L));

	}
	public static String timeslashData(String str) {

		// Because the seconds are parsed as a long here, values outside int range are accepted,
		// unlike the Integer.parseInt variants.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//精确到日


		long time = Long.valueOf(str);
		return simpleDateFormat.format(new Date(time*1000L));

	}
	//时间戳转时间9
	public static String timeMinute(String str) {

		// This timeMinute overload takes the seconds as text and adds the date, with Locale.CHINA
		// for formatting.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA);
		Long seconds = Long.valueOf(str);
		int time = Integer.parseInt(str);//此处的TimeMillis是10位数，所以要乘1000，精确到秒
		return sdf.format(new Date(time*1000L));
	}
//	时间戳转时间10
	public static String timeMinutes(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
		return simpleDateFormat.format(new Date(time*1000L));

	}
	public static String timeMouth(String str) {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");//精确到日


		Long seconds = Long.valueOf(str);
		int time = Integer.parseInt(str);//此处的TimeMillis是10位数，所以要乘1000，精确到秒
		return simpleDateFormat.format(new Date(time*1000L));

	}

	public static String tim(String str) {
		// yyyyMMdd runs year, month and day together as eight digits before the space.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd HH:mm");//精确到分
		Long seconds = Long.valueOf(str);
		int time = Integer.parseInt(str);//此处的TimeMillis是10位数，所以要乘1000，精确到秒
		return simpleDateFormat.format(new Date(time*1000L));
	}

	public static String timethis(String str) {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");//精确到分


		Long seconds = Long.valueOf(str);
		int time = Integer.parseInt(str);//此处的TimeMillis是10位数，所以要乘1000，精确到秒
		return simpleDateFormat.format(new Date(time*1000L));

	}
	public static String asktime(String str) {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");//精确到秒

		Long seconds = Long.valueOf(str);
		int time = Integer.parseInt(str);//此处的TimeMillis是10位数，所以要乘1000，精确到秒
		return simpleDateFormat.format(new Date(time*1000L));

	}


	public static String timethis2(String str) {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//精确到日


		// getSubtractDay and getSubtractmin parse this yyyy-MM-dd output back with the same
		// pattern, so the two must keep matching.
		long time = Long.valueOf(str);
		return simpleDateFormat.format(new Date(time*1000L));

	}
	public static String timeaaas(long millis) {

		Date date=new Date(millis);
		SimpleDateFormat formatter=new SimpleDateFormat("HH时mm分ss秒");
		// Unlike the seconds-based methods above, millis is already in milliseconds and goes
		// straight into the Date.
		return formatter.format(date).replaceAll("#", getWeek(millis));

	}
	//时间戳转时间22
	public static String getWeek(long millis) {
		// Maps Calendar.DAY_OF_WEEK (1 = Sunday … 7 = Saturday) to short names. The empty string
		// is returned only if the field falls outside 1–7. millis is milliseconds.
		String week = "";
		final Calendar c = Calendar.getInstance();
		Date date = new Date(millis);
		c.setTime(date);
		int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
		if (dayOfWeek == 1) {
			week = "周日";
		} else if (dayOfWeek == 2) {
			week = "周一";
		} else if (dayOfWeek == 3) {
			week = "周二";
		} else if (dayOfWeek == 4) {
			week = "周三";
		} else if (dayOfWeek == 5) {
			week = "周四";
		} else if (dayOfWeek == 6) {
			week = "周五";
		} else if (dayOfWeek == 7) {
			week = "周六";
		}
		return week;
	}


	public String timesOne(String str) {

		// As an instance method, this needs a DateUtils object, unlike the static times() family
		// that uses the same conversion.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//精确到秒


		Long seconds = Long.valueOf(str);
		int time = Integer.parseInt(str);//此处的TimeMillis是10位数，所以要乘1000，精确到秒
		return simpleDateFormat.format(new Date(time*1000L));

	}

	public static String timesTwo(String str) {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//精确到日


		Long seconds = Long.valueOf(str);
		int time = Integer.parseInt(str);//此处的TimeMillis是10位数，所以要乘1000，精确到秒
		return simpleDateFormat.format(new Date(time*1000L));

	}
	//时间戳转时间11
	public static String[] timestamp(String str) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");//精确到秒

		Long seconds = Long.valueOf(str);
		int time = Integer.parseInt(str);//此处的TimeMillis是10位数，所以要乘1000，精确到秒
		// Splitting on the six unit characters yields year, month, day, hour, minute and second as
		// numeric strings; split drops the trailing empty piece after 秒, so the array has six
		// elements.
		return simpleDateFormat.format(new Date(time*1000L)).split("[年月日时分秒]");
	}
	//注意：format， 参数格式为  线程安全的
	public static String getDateTimeByMillisecond(String timeStamp,String format){
		// timeStamp is read as milliseconds, and an invalid format pattern makes the
		// SimpleDateFormat constructor throw IllegalArgumentException.
		Date date = new Date( Long.valueOf(timeStamp));
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}
	public   String [] division(String data){
		// 按年月日时分秒分割字符串
		return data.split("[年月日时分秒]");
	}
	//时间戳转时间12
	public static String changeweek(String times) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		Long millis = Long.valueOf(times);
		BigInteger bi = BigInteger.valueOf(Long.parseLong(times));
		// times is in milliseconds. Formatting it and parsing the text back with the same pattern
		// gives the instant cut to whole seconds, which keeps the weekday unchanged.
		String timedate=sdf.format(new Date(bi.longValue()));
		Date d;
		int dayForWeek = 0;
		try {
			d = sdf.parse(timedate);
			Calendar c = Calendar.getInstance();
			c.setTime(d);
			dayForWeek = c.get(Calendar.DAY_OF_WEEK);
		} catch (Exception e) {
			e.printStackTrace();
		}


		// If parsing failed, dayForWeek is still 0, matches no branch, and the method returns
		// null.
		if(dayForWeek==1){

			return "星期日";

		}else if(dayForWeek == 2){

			return "星期一";

		}else if(dayForWeek==3){

			return "星期二";

		}else if(dayForWeek==4){
			return "星期三";
		}else if(dayForWeek==5){
			return "星期四";

		}else if(dayForWeek==6){

			return "星期五";
		}else if(dayForWeek==7){

			return "星期六";
		}
		return null;

	}

	//时间戳转时间
	public static String getDateAndWeek(String time, String format) {
		// Appending "000" turns a seconds string into milliseconds, e.g. "90" becomes "90000".
		// Both the date text and the weekday come from that value, joined by two spaces.
		String timeStr = getDateTimeByMillisecond(time + "000", format);
		String weekStr = changeweekOne(time + "000");
		return timeStr + "  " + weekStr;
	}
	public static String changeweekOne(String times) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Long millis = Long.valueOf(times);
		BigInteger bi = BigInteger.valueOf(Long.parseLong(times));
		// Round-tripping through yyyy-MM-dd moves the instant to local midnight of the same day,
		// so the weekday matches the input's local date.
		String timedate=sdf.format(new Date(bi.longValue()));
		Date d;
		int dayForWeek = 0;
		try {
			d = sdf.parse(timedate);
			Calendar c = Calendar.getInstance();
			c.setTime(d);
			dayForWeek = c.get(Calendar.DAY_OF_WEEK);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(dayForWeek==1){
			return "周日";
		}else if(dayForWeek == 2){
			return "周一";
		}else if(dayForWeek==3){
			return "周二";
		}else if(dayForWeek==4){
			return "周三";
		}else if(dayForWeek==5){
			return "周四";
		}else if(dayForWeek==6){
			return "周五";
		}else if(dayForWeek==7){
			return "周六";
		}
		return null;

	}

	public static String getCurrentTime() {
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		Date date = new Date();
		return format.format(date);
	}

    //需要转换为Week的时间
	public String week(String str) {
		int dayForWeek=0;
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy年MM月dd日HH时mm分ss秒");

		Date date;
		try {
			// This expects the layout times() produces; on failure dayForWeek stays 0 and null is
			// returned.
			date = format.parse(str);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			//第一天：星期日
			dayForWeek = c.get(Calendar.DAY_OF_WEEK);
			//星期日 ~星期六 ：1~7

		} catch (Exception e) {
			e.printStackTrace();
		}
		if(dayForWeek==1){
			return "星期日";
		}else if(dayForWeek == 2){
			return "星期一";
		}else if(dayForWeek==3){
			return "星期二";
		}else if(dayForWeek==4){
			return "星期三";
		}else if(dayForWeek==5){
			return "星期四";
		}else if(dayForWeek==6){
			return "星期五";
		}else if(dayForWeek==7){
			return "星期六";
		}
		return null;
	}


	public String weekOne(String str) {
		int dayForWeek=0;
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd-HH-mm-ss");

		Date date;
		try {
			// This expects the hyphenated layout getCurrentTime_Today() produces.
			date = format.parse(str);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			dayForWeek = c.get(Calendar.DAY_OF_WEEK);

		} catch (Exception e) {
			e.printStackTrace();
		}
		if(dayForWeek==1){
			return "星期日";
		}else if(dayForWeek == 2){
			return "星期一";
		}else if(dayForWeek==3){
			return "星期二";
		}else if(dayForWeek==4){
			return "星期三";
		}else if(dayForWeek==5){
			return "星期四";
		}else if(dayForWeek==6){
			return "星期五";
		}else if(dayForWeek==7){
			return "星期六";
		}
		return null;
	}

	//时间戳转时间戳
	public static String timeStamp2Date(String seconds) {
		long times = Long.parseLong(seconds);
		// Turns seconds text into milliseconds text, e.g. "90" gives "90000"; Long.parseLong
		// throws NumberFormatException on non-numeric input.
		return ""+times*1000;
	}


	/**
	 * Both arguments are epoch seconds as text. Each is reduced through timethis2 to its local
	 * date at midnight, so the result counts calendar days between them whichever comes first and
	 * is never negative.
	 */
	public static int getSubtractDay(String datastart,String datefinish){
		int diffDays = 0;
		try {
			//设置转换的日期格式
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			//开始时间
			Date d1 = sdf.parse(timethis2(datastart));
			//结束时间
			Date d2 = sdf.parse(timethis2(datefinish));
			//JDK中获取时间差的方法
			Calendar cal1 = Calendar.getInstance();
			cal1.setTime(d1);
			Calendar cal2 = Calendar.getInstance();
			cal2.setTime(d2);
			int year1 = cal1.get(Calendar.YEAR);
			int year2 = cal2.get(Calendar.YEAR);

			// This starts from the day-of-year difference and makes cal2 the earlier date. From
			// the last day of a 365-day year to the first day of the next, the difference is 1 -
			// 365 = -364 before the loop.
			if(cal1.before(cal2)){
				diffDays = cal1.get(Calendar.DAY_OF_YEAR) * -1;
				diffDays += cal2.get(Calendar.DAY_OF_YEAR);
				// After this line cal2 refers to the same object as cal1. cal1 is not read again,
				// so advancing it in the loop affects nothing else.
				cal2 = cal1;
			}else{
				diffDays = cal2.get(Calendar.DAY_OF_YEAR) * -1;
				diffDays += cal1.get(Calendar.DAY_OF_YEAR);
			}
			// 从较早的年份开始逐年累加整年天数
			for(int a=0;a<Math.abs(year2-year1);a++){
				// Adds the length of each year starting from the earlier one, 365 or 366 via
				// getActualMaximum, so the example becomes -364 + 365 = 1.
				diffDays+=cal2.getActualMaximum(Calendar.DAY_OF_YEAR);
				cal2.add(Calendar.YEAR,1);
			}
		} catch (ParseException e) {
			// A parse failure returns 0, the same result as two equal dates.
			e.printStackTrace();
		}
		return diffDays;
	}
	public static int getSubtractmin(String datastart,String datefinish){
		int diffDays = 0;
		try {
			//设置转换的日期格式
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			//开始时间
			Date d1 = sdf.parse(timethis2(datastart));
			//结束时间
			Date d2 = sdf.parse(timethis2(datefinish));
			// This is start minus finish in seconds between the two local midnights: 86400 for one
			// day apart, negative when finish is later, and a multiple of 86400 unless a
			// daylight-saving change falls between them.
			diffDays=(int)((d1.getTime()-d2.getTime()) / 1000);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return diffDays;

	}

}
